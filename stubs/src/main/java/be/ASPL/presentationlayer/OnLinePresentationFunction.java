package be.ASPL.presentationlayer;

import be.SIRAPRISE.util.Localizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the be.ASPL presentation layer: a function the user runs in the browser. It shows
 * its presentation, holds the values of the presentation's fields and a context of its own, and
 * runs its logic when it starts, when the user confirms the page, and when a function it called
 * returns.
 */
public abstract class OnLinePresentationFunction {

  final Map<String, Object> presentationValues = new HashMap<>();
  private final Map<String, Object> functionContext = new HashMap<>();
  private Presentation presentation;
  /** The user and the language of the request being served. */
  UserData userData;
  Locale userLocale;

  public void doInitialLogic() throws ASPLException {
  }

  public abstract void doPresentationLogic() throws ASPLException;

  public void doResumeLogic() throws ASPLException {
  }

  @SuppressWarnings("unchecked")
  public final <T> T getPresentationValue(String name) {
    return (T) presentationValues.get(name);
  }

  public final void setPresentationValue(String name, Object value) {
    presentationValues.put(name, value);
  }

  public final Presentation getPresentation() {
    if (presentation == null) {
      try {
        presentation = getClass().getAnnotation(InitialPresentation.class).initialPresentationClass().getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return presentation;
  }

  public final void saveInFunctionContext(String key, Object value) {
    functionContext.put(key, value);
  }

  public final Object getFromFunctionContextMandatory(String key) throws ASPLException {
    final Object value = functionContext.get(key);
    if (value == null) {
      throw new ASPLException("Nothing is saved under " + key + " in the function context");
    }
    return value;
  }

  public final UserData getUserData() {
    return userData;
  }

  public final Locale getUserLocale() {
    return userLocale;
  }

  public final void log(Exception e) {
    Logger.getLogger(getClass().getName()).log(Level.WARNING, e.toString(), e);
  }

  public String getPresentationFunctionDescription() {
    return getApplicationLocalizer().getLocalizedString(userLocale, getClass().getAnnotation(OnLinePresentationFunctionCharacteristics.class).descriptionLocalizationKey());
  }

  public boolean leaveFunctionOnExit() {
    return getClass().getAnnotation(OnLinePresentationFunctionCharacteristics.class).leaveFunctionOnExit();
  }

  protected abstract Localizer getApplicationLocalizer();

}
