/*
 * Maps one row of the JOBS relvar to a Java object holding its job title, the NM_JOB attribute of
 * type NAME. The annotated getter supplies the attribute value, and the annotated ValueBuffer
 * setter decodes a database value into the field. A separate snapshot taken by setPreUpdateState
 * is what getPreUpdateState returns to the base class.
 */
package be.ZENRIREL;

import be.SIRAPRISE.client.jsba.AbstractUpdatableDBObject;
import be.SIRAPRISE.client.jsba.AttributeDef;
import be.SIRAPRISE.client.jsba.GetterMethod;
import be.SIRAPRISE.client.jsba.Relvars;
import be.SIRAPRISE.client.jsba.UpdatableDBObject;
import be.SIRAPRISE.typeimplementations.DbmsNameImplementation;
import be.SIRAPRISE.typeimplementations.ValueBuffer;

/**
 * The Job class is the JSBA class for table JOBS
 */
@Relvars(relvarNames = {"JOBS"})
public final class Job extends AbstractUpdatableDBObject {

    private String jobTitle;
    // Null until setPreUpdateState is called; afterwards it holds a separate Job copying the title
    // at that moment, so later setJobTitle calls do not change it.
    private Job preUpdateState;
    /**
     * The default constructor. The job title is initialized to the empty
     * string.
     */
    public Job() {
        this("");
    }

    /**
     * Single value constructor
     *
     */
    public Job(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @GetterMethod(relvarNames = {"JOBS"},
            attributeDefs = {
                @AttributeDef(
                        attributeName = "NM_JOB",
                        requiresEscaping = false,
                        typeName = "NAME")})
    public final String getJobTitle() {
        return jobTitle;
    }

    @Override
    public final UpdatableDBObject getPreUpdateState() {
        return preUpdateState;
    }

    public final void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @AttributeDef(
            attributeName = "NM_JOB",
            requiresEscaping = false,
            typeName = "NAME")
    public final void setJobTitle(ValueBuffer jobTitle) {
        // Converts the database NAME value to a Java string, while the String overload above
        // stores its argument unchanged.
        this.jobTitle = DbmsNameImplementation.getJavaString(jobTitle);
    }

    @Override
    public final void setPreUpdateState() {
        // The snapshot is a fresh Job whose own preUpdateState stays null, so snapshots never
        // chain.
        this.preUpdateState = new Job(jobTitle);
    }
}
