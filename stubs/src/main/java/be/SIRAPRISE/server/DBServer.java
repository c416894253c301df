package be.SIRAPRISE.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * Stand-in for the be.SIRAPRISE database server: an H2 TCP server on this machine, serving an
 * in-memory database that holds the relvars of the schema.sql found on the class path. The data
 * lasts while the server runs.
 */
public final class DBServer {

  /**
   * Starts the server on the port given, by default 50000.
   */
  public static void main(String[] args) throws Exception {
    final Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 50000);
    System.out.println("Database stand-in listening on port " + server.getPort());
    Thread.currentThread().join();
  }

  public static Server start(int port) throws SQLException {
    // Kept open, with DB_CLOSE_DELAY, so that the in-memory database lives as long as this JVM.
    final Connection connection = DriverManager.getConnection("jdbc:h2:mem:db;DB_CLOSE_DELAY=-1", "sa", "");
    connection.createStatement().execute("CREATE ALIAS IF NOT EXISTS MATCHES FOR 'be.SIRAPRISE.server.DBServer.matches'");
    RunScript.execute(connection, new InputStreamReader(DBServer.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8));
    return Server.createTcpServer("-tcpPort", Integer.toString(port)).start();
  }

  /**
   * MATCHES(a,b): the whole of string a matches the regular expression b.
   */
  public static boolean matches(String value, String regularExpression) {
    return Pattern.matches(regularExpression, value);
  }

}
