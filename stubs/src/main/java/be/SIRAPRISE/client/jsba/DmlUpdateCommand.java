package be.SIRAPRISE.client.jsba;

import java.util.List;

/**
 * Stand-in for the be.SIRAPRISE library: a command that updates an object's tuple; once it
 * succeeded, the object's current state is its new pre-update state.
 */
public final class DmlUpdateCommand extends DmlCommand {

  private final UpdatableDBObject object;

  DmlUpdateCommand(UpdatableDBObject object, String sql, List<Object> values) {
    super(sql, values);
    this.object = object;
  }

  @Override
  void done() {
    object.setPreUpdateState();
  }

}
