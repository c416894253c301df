package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the user a request is served for.
 */
public final class UserData {

  private final String userID;

  UserData(String userID) {
    this.userID = userID;
  }

  public String getUserID() {
    return userID;
  }

}
