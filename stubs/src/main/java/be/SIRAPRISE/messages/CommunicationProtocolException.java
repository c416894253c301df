package be.SIRAPRISE.messages;

/**
 * Stand-in for the be.SIRAPRISE library: the server does not speak the client's protocol.
 */
public class CommunicationProtocolException extends Exception {

  private static final long serialVersionUID = 1L;

  public CommunicationProtocolException(String message) {
    super(message);
  }

}
