package be.SIRAPRISE.client.jsba;

import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.messages.ErrorMessageException;

import java.util.List;

/**
 * Stand-in for the be.SIRAPRISE library: a command that changes a relvar, here in SQL with its
 * values as parameters.
 */
public class DmlCommand {

  private final String sql;
  private final List<Object> values;

  DmlCommand(String sql, List<Object> values) {
    this.sql = sql;
    this.values = values;
  }

  public static void execDmlCommandAndEndTransaction(DBConnection transaction, DmlCommand command) throws ErrorMessageException, ConnectionClosedException {
    transaction.execDmlAndEndTransaction(command.sql, command.values);
  }

}
