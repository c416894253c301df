package be.SIRAPRISE.messages;

/**
 * Stand-in for the be.SIRAPRISE library: the server answered a command with an error.
 */
public class ErrorMessageException extends Exception {

  private static final long serialVersionUID = 1L;

  private final ServerErrorMessage serverErrorMessage;

  public ErrorMessageException(ServerErrorMessage serverErrorMessage) {
    super(serverErrorMessage.getOriginalExceptionMessage());
    this.serverErrorMessage = serverErrorMessage;
  }

  public ServerErrorMessage getServerErrorMessage() {
    return serverErrorMessage;
  }

}
