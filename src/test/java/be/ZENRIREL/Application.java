/*
 * Runs the web application in an embedded Jetty server for tests, optionally beside an H2 database
 * server started by DBServer, and drives it with an HTTP client that keeps cookies. Because of
 * those cookies, consecutive requests share one servlet session. The constructor chooses the
 * database port, passes it as init parameter PORT together with any extra settings, and starts
 * Jetty. get, post and postMultipart address Jetty's actual port and return only the response
 * body. stop shuts down both servers.
 */
package be.ZENRIREL;

import be.SIRAPRISE.server.DBServer;

import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * The application as the container runs it, its servlets mapped by their annotations, over the
 * database stand-in on a free port; and a browser session on it.
 */
final class Application {

  final org.h2.tools.Server database;
  /**
   * Port 0 lets Jetty bind any free port; uri reads the real port back from the first connector.
   */
  private final Server server = new Server(0);
  private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

  /**
   * @param settings the context's init parameters, as name, value, ...
   */
  Application(boolean withDatabase, String... settings) throws Exception {
    final int port;
    // The socket is opened and closed at once, only to learn a free port number for the database
    // and for PORT.
    try (ServerSocket freePort = new ServerSocket(0)) {
      port = freePort.getLocalPort();
    }
    // Without a database, PORT still names the freed port, so the application's connections to it
    // are refused.
    database = withDatabase ? DBServer.start(port) : null;
    final WebAppContext context = new WebAppContext("target", "/");
    // Annotation scanning maps the servlets from their annotations; parent loader priority makes
    // classes load from the test class path first.
    context.setConfigurations(new Configuration[] {new AnnotationConfiguration(), new WebInfConfiguration(), new WebXmlConfiguration()});
    context.setExtraClasspath("target/classes");
    context.setParentLoaderPriority(true);
    context.setInitParameter("PORT", Integer.toString(port));
    // Settings come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
    // the last name.
    for (int i = 0; i < settings.length; i += 2) {
      context.setInitParameter(settings[i], settings[i + 1]);
    }
    server.setHandler(context);
    server.start();
  }

  void stop() throws Exception {
    server.stop();
    if (database != null) {
      database.stop();
    }
  }

  String get(String path) throws Exception {
    return send(HttpRequest.newBuilder(uri(path)).GET());
  }

  /**
   * Posts a form, given as name, value, ...
   */
  String post(String path, String... form) throws Exception {
    final StringBuilder body = new StringBuilder();
    for (int i = 0; i < form.length; i += 2) {
      // Only values are URL-encoded, and names are appended as given. For example, the pair NM_JOB
      // and "  Clerk " becomes NM_JOB=++Clerk+.
      body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
    }
    return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString())));
  }

  /**
   * Posts a multipart form, given as name, value, ...
   */
  String postMultipart(String path, String... form) throws Exception {
    final StringBuilder body = new StringBuilder();
    for (int i = 0; i < form.length; i += 2) {
      // Each pair becomes one part delimited by the fixed boundary "part", with the value sent as
      // given. The closing delimiter is appended once, after the loop.
      body.append("--part\r\nContent-Disposition: form-data; name=\"").append(form[i]).append("\"\r\n\r\n").append(form[i + 1]).append("\r\n");
    }
    return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "multipart/form-data; boundary=part").POST(HttpRequest.BodyPublishers.ofString(body + "--part--\r\n")));
  }

  private URI uri(String path) {
    return URI.create("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path);
  }

  private String send(HttpRequest.Builder request) throws Exception {
    // The status code is discarded, so an error page's body comes back like any other.
    return browser.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
  }

}
