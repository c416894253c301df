/*
 * Defines the edit screen for a job: one mandatory, English-locale NM_JOB string input field with
 * no actions, built the same way as the create screen. JobsManage reads the edited title from this
 * field name, and the simple class name is the presentation name.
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

public class JobsManageDetailsPresentation
        extends Presentation {

    private static final List<PresentationField> getPresentationFieldDefs()
            throws ASPLException {
        return Arrays.asList(
                new PresentationField(
                        "NM_JOB",
                        StringType.class,
                        Locale.ENGLISH,
                        "", //regex to validate input
                        true, // mandatory field
                        1, //size
                        PresentationFieldIOMode.IN,
                        "", "",
                        "inputlongtext",
                        null)
        );
    }

    /**
     * Empty, so the edit screen adds no actions of its own.
     */
    private static final List<String> ACTIONS = Arrays.asList();

    /**
     * The default constructor, defining the presentation's fields and actions.
     *
     * @throws ASPLException
     */
    public JobsManageDetailsPresentation()
            throws ASPLException {
        // The field definitions are built first, and an ASPLException from them leaves this
        // constructor unhandled.
        super(
                JobsManageDetailsPresentation.class.getSimpleName(),
                getPresentationFieldDefs(),
                ACTIONS);
    }
}
