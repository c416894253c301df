package be.SIRAPRISE.client.jsba;

import java.util.List;

/**
 * Stand-in for the be.SIRAPRISE library: a command that updates an object's tuple.
 */
public final class DmlUpdateCommand extends DmlCommand {

  DmlUpdateCommand(String sql, List<Object> values) {
    super(sql, values);
  }

}
