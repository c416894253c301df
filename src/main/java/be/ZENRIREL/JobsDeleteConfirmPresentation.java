/*
 * Defines the confirmation screen shown before a job is deleted: one optional NM_JOB string field
 * in output mode that displays the selected title instead of accepting input, with no actions. Its
 * simple class name is its presentation name.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.Presentation;
import be.ASPL.presentationlayer.PresentationField;
import be.ASPL.presentationlayer.PresentationFieldIOMode;
import be.ASPL.presentationlayer.StringType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class JobsDeleteConfirmPresentation
        extends Presentation {

    private static final List<PresentationField> getPresentationFieldDefs()
            throws ASPLException {
        // Unlike the create and edit screens, the field is OUT, not mandatory, has size -1 and an
        // empty string where those screens pass "inputlongtext".
        return Arrays.asList(
                new PresentationField(
                        "NM_JOB",
                        StringType.class,
                        Locale.ENGLISH,
                        "",
                        false,
                        -1,
                        PresentationFieldIOMode.OUT,
                        "", "",
                        "",
                        null)
        );
    }

    private static final List<String> ACTIONS = Arrays.asList();

    /**
     * The default constructor, defining the presentation's fields and actions.
     *
     * @throws ASPLException
     */
    public JobsDeleteConfirmPresentation()
            throws ASPLException {
        // The field list is built before the superclass constructor runs, and its ASPLException
        // passes straight to the caller.
        super(
                JobsDeleteConfirmPresentation.class.getSimpleName(),
                getPresentationFieldDefs(),
                ACTIONS);
    }
}
