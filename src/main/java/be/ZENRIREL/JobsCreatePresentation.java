/*
 * Defines the input screen for creating a job: a single mandatory, English-locale NM_JOB string
 * field in input mode, with no actions. The field name is the key JobsCreate reads its value from,
 * and the simple class name serves as the presentation's name.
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

public class JobsCreatePresentation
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
     * Empty, so the presentation declares no actions of its own.
     */
    private static final List<String> ACTIONS = Arrays.asList();

    /**
     * The default constructor, defining the presentation's fields and actions.
     *
     * @throws ASPLException
     */
    public JobsCreatePresentation()
            throws ASPLException {
        // getPresentationFieldDefs runs before the superclass constructor completes, so its
        // ASPLException propagates out of this constructor.
        super(
                JobsCreatePresentation.class.getSimpleName(),
                getPresentationFieldDefs(),
                ACTIONS);
    }
}
