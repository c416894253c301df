/*
 * Each startTransaction overload only turns off auto-commit on the JDBC connection, and makes it
 * read-only when the mode is READONLY; it ignores the other arguments. The two exec methods then
 * run one prepared statement and call endTransaction. endTransaction commits on success. On
 * failure it rolls back and turns the SQLException into an ErrorMessageException, marked as a
 * constraint violation when the SQL state begins with 23. Translation parses the query text from
 * left to right, joins the RESTRICT conditions with AND, and binds literals as parameters in the
 * order they are read.
 */
package be.SIRAPRISE.client;

import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.messages.ServerErrorMessage;
import be.SIRAPRISE.util.DDLCapture;
import be.SIRAPRISE.util.SnapShotIsolationMode;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the be.SIRAPRISE library: a connection to the database server, here a JDBC
 * connection to the H2 server of be.SIRAPRISE.server.DBServer. A transaction is the connection
 * itself; queries in the relational algebra are translated to SQL whose values are parameters.
 */
public class DBConnection implements AutoCloseable {

  /** Message type of a constraint violation. */
  static final int CONSTRAINT_VIOLATION = 201806116;
  /** Message type of an error raised while the server runs a command. */
  static final int SERVER_RUNTIME_ERROR = 858993459;
  /** Message type of a command text the server cannot read. */
  static final int UNREADABLE_COMMAND = 1497858657;

  private final Connection connection;

  DBConnection(Connection connection) {
    this.connection = connection;
  }

  public DBConnection startTransaction(String userID, boolean b, String s, byte[] bytes, DDLCapture ddlCapture) throws ConnectionClosedException {
    return startTransaction(false);
  }

  public DBConnection startTransaction(String userID, boolean b, String s, byte[] bytes, TransactionMode transactionMode) throws ConnectionClosedException {
    return startTransaction(transactionMode == TransactionMode.READONLY);
  }

  public DBConnection startTransaction(String userID, boolean b, String s, byte[] bytes, boolean b2, TransactionMode transactionMode, DDLCapture ddlCapture,
      SnapShotIsolationMode snapShotIsolationMode) throws ConnectionClosedException {
    return startTransaction(transactionMode == TransactionMode.READONLY);
  }

  private DBConnection startTransaction(boolean readOnly) throws ConnectionClosedException {
    try {
      connection.setAutoCommit(false);
      connection.setReadOnly(readOnly);
      return this;
    } catch (SQLException e) {
      throw new ConnectionClosedException(e.getMessage());
    }
  }

  /**
   * Evaluates a relational expression and ends the transaction. The expression is a relvar name
   * or RESTRICT(expression,condition), optionally followed by ,(ATTRIBUTE,...) to order the
   * result.
   */
  public List<Map<String, Object>> execQueryAndEndTransaction(String query) throws ErrorMessageException, ConnectionClosedException {
    final Translation translation = new Translation(query);
    final List<Map<String, Object>> relation = new ArrayList<>();
    try (PreparedStatement statement = prepare(translation.translateQuery(), translation.values); ResultSet resultSet = statement.executeQuery()) {
      final ResultSetMetaData metaData = resultSet.getMetaData();
      while (resultSet.next()) {
        final Map<String, Object> tuple = new LinkedHashMap<>();
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
          tuple.put(metaData.getColumnLabel(i), resultSet.getObject(i));
        }
        relation.add(tuple);
      }
    } catch (SQLException e) {
      throw endTransaction(e);
    }
    endTransaction(null);
    return relation;
  }

  /**
   * Runs an SQL update command with its values as parameters, and ends the transaction.
   */
  public void execDmlAndEndTransaction(String sql, List<Object> values) throws ErrorMessageException, ConnectionClosedException {
    try (PreparedStatement statement = prepare(sql, values)) {
      statement.executeUpdate();
    } catch (SQLException e) {
      throw endTransaction(e);
    }
    endTransaction(null);
  }

  private PreparedStatement prepare(String sql, List<Object> values) throws SQLException, ConnectionClosedException {
    if (connection.isClosed()) {
      throw new ConnectionClosedException("The connection is closed");
    }
    final PreparedStatement statement = connection.prepareStatement(sql);
    for (int i = 0; i < values.size(); i++) {
      statement.setObject(i + 1, values.get(i));
    }
    return statement;
  }

  /**
   * Commits, or rolls back when the command failed, and returns the failure as the server's
   * error message.
   */
  ErrorMessageException endTransaction(SQLException failure) throws ErrorMessageException, ConnectionClosedException {
    try {
      if (failure == null) {
        connection.commit();
        return null;
      }
      connection.rollback();
    } catch (SQLException e) {
      throw new ConnectionClosedException(e.getMessage());
    }
    final String sqlState = failure.getSQLState() == null ? "" : failure.getSQLState();
    return new ErrorMessageException(new ServerErrorMessage(sqlState.startsWith("23") ? CONSTRAINT_VIOLATION : SERVER_RUNTIME_ERROR,
        failure.getErrorCode(), failure.getMessage()));
  }

  @Override
  public void close() {
    try {
      connection.close();
    } catch (SQLException e) {
      // closing a broken connection leaves nothing to close
    }
  }

  /**
   * A query of the algebra, read from left to right into SQL and its parameter values.
   */
  private static final class Translation {

    private final String text;
    private int position;
    final List<Object> values = new ArrayList<>();
    private final List<String> conditions = new ArrayList<>();

    Translation(String text) {
      this.text = text;
    }

    String translateQuery() throws ErrorMessageException {
      String sql = "SELECT * FROM " + relation();
      if (!conditions.isEmpty()) {
        sql += " WHERE " + String.join(" AND ", conditions);
      }
      if (accept(',')) {
        expect('(');
        sql += " ORDER BY " + name();
        while (accept(',')) {
          sql += ", " + name();
        }
        expect(')');
      }
      if (position < text.length()) {
        throw unreadable("unexpected text");
      }
      return sql;
    }

    private String relation() throws ErrorMessageException {
      final String name = name();
      if (!accept('(')) {
        return name;
      }
      if (!name.equals("RESTRICT")) {
        throw unreadable("unknown operator " + name);
      }
      final String relvar = relation();
      expect(',');
      conditions.add(condition());
      expect(')');
      return relvar;
    }

    private String condition() throws ErrorMessageException {
      final String operator = name();
      expect('(');
      final String left = operand();
      expect(',');
      final String right = operand();
      expect(')');
      switch (operator) {
        case "MATCHES":
          return "MATCHES(" + left + ", " + right + ")";
        case "GE":
          return left + " >= " + right;
        case "LE":
          return left + " <= " + right;
        case "GT":
          return left + " > " + right;
        default:
          throw unreadable("unknown condition " + operator);
      }
    }

    private String operand() throws ErrorMessageException {
      final String name = name();
      if (!accept('(')) {
        return name;
      }
      switch (name) {
        case "THE_STRING":
          final String attribute = operand();
          expect(')');
          return "CAST(" + attribute + " AS VARCHAR)";
        case "STRING":
          values.add(literal());
          return "?";
        case "SCALEDNUMBER":
          try {
            values.add(new BigDecimal(literal()));
          } catch (NumberFormatException e) {
            throw unreadable("not a number");
          }
          return "?";
        default:
          throw unreadable("unknown operator " + name);
      }
    }

    /**
     * The text up to the closing parenthesis, with \\, \( and \) unescaped.
     */
    private String literal() throws ErrorMessageException {
      final StringBuilder literal = new StringBuilder();
      while (position < text.length() && text.charAt(position) != ')') {
        if (text.charAt(position) == '\\') {
          position++;
        }
        if (position < text.length()) {
          literal.append(text.charAt(position++));
        }
      }
      expect(')');
      return literal.toString();
    }

    private String name() throws ErrorMessageException {
      final int start = position;
      while (position < text.length() && (Character.isLetterOrDigit(text.charAt(position)) || text.charAt(position) == '_')) {
        position++;
      }
      if (position == start) {
        throw unreadable("name expected");
      }
      return text.substring(start, position);
    }

    private boolean accept(char c) {
      if (position < text.length() && text.charAt(position) == c) {
        position++;
        return true;
      }
      return false;
    }

    private void expect(char c) throws ErrorMessageException {
      if (!accept(c)) {
        throw unreadable("'" + c + "' expected");
      }
    }

    private ErrorMessageException unreadable(String problem) {
      return new ErrorMessageException(new ServerErrorMessage(UNREADABLE_COMMAND, position, problem + " at " + position + " in " + text));
    }
  }
}
