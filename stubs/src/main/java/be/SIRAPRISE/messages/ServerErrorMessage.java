package be.SIRAPRISE.messages;

/**
 * Stand-in for the be.SIRAPRISE library: an error reported by the server, with its message
 * type, its error number and the server's own message.
 */
public final class ServerErrorMessage {

  private final int messageTypeID;
  private final int errorNumber;
  private final String originalExceptionMessage;

  public ServerErrorMessage(int messageTypeID, int errorNumber, String originalExceptionMessage) {
    this.messageTypeID = messageTypeID;
    this.errorNumber = errorNumber;
    this.originalExceptionMessage = originalExceptionMessage;
  }

  public int getMessageTypeID() {
    return messageTypeID;
  }

  public int getErrorNumber() {
    return errorNumber;
  }

  public String getOriginalExceptionMessage() {
    return originalExceptionMessage;
  }

}
