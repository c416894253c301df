/*
 * Dispatches each request to the on-line presentation function named by the last path segment
 * without its extension. The candidates are the concrete classes that init finds by listing its
 * package's class-path directories. A stack kept in the session holds the running functions. A
 * GET, or a POST to a function other than the one on top, replaces the stack with a fresh start.
 * On a POST to the top function, Exit pops it, call pushes the named function with the values of
 * the selected list row, and otherwise the IN fields are read and the presentation logic runs.
 * Each response is one HTML form with OK, an Exit button when a caller exists, and one call button
 * per function.
 */
package be.ASPL.presentationlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the be.ASPL presentation layer: the servlet that runs an application's on-line
 * presentation functions. The last segment of the request path, less its extension, names the
 * function class in the servlet's own package, and the function's presentation is shown as a
 * plain HTML page. The running functions, each above the one that called it, live in the HTTP
 * session.
 */
public abstract class HTTPArchitectureServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  private static final String RUNNING = HTTPArchitectureServlet.class.getName() + ".running";

  /** The concrete functions in the servlet's package, by class name. */
  private final Map<String, Class<? extends OnLinePresentationFunction>> functions = new TreeMap<>();

  private interface Logic {
    void run() throws ASPLException;
  }

  @Override
  public void init() throws ServletException {
    final String packageName = getClass().getPackage().getName();
    try {
      for (final URL url : Collections.list(getClass().getClassLoader().getResources(packageName.replace('.', '/')))) {
        final File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
        for (final File file : files == null ? new File[0] : files) {
          final String name = file.getName();
          if (name.endsWith(".class") && !name.contains("$")) {
            final Class<?> c = Class.forName(packageName + "." + name.substring(0, name.length() - 6), false, getClass().getClassLoader());
            if (OnLinePresentationFunction.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
              functions.put(c.getSimpleName(), c.asSubclass(OnLinePresentationFunction.class));
            }
          }
        }
      }
    } catch (IOException | URISyntaxException | ClassNotFoundException e) {
      throw new ServletException(e);
    }
  }

  /**
   * Copies the servlet context's init parameters into each of the settings given.
   */
  protected final void injectProperties(Properties[] properties) {
    for (final String name : Collections.list(getServletContext().getInitParameterNames())) {
      for (final Properties settings : properties) {
        settings.setProperty(name, getServletContext().getInitParameter(name));
      }
    }
  }

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    doPost(request, response);
  }

  /**
   * A GET starts the function afresh. A POST to the function on top confirms its page (action OK),
   * ends it (action Exit) or calls another function (call).
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    request.setCharacterEncoding("UTF-8");
    final String path = request.getServletPath();
    final Class<? extends OnLinePresentationFunction> functionClass = functions.get(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
    final String called = request.getParameter("call");
    if (functionClass == null || called != null && !functions.containsKey(called)) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    @SuppressWarnings("unchecked")
    Deque<OnLinePresentationFunction> running = (Deque<OnLinePresentationFunction>) request.getSession().getAttribute(RUNNING);
    String message;
    if (!"POST".equals(request.getMethod()) || running == null || running.isEmpty() || running.peek().getClass() != functionClass) {
      running = new ArrayDeque<>();
      request.getSession().setAttribute(RUNNING, running);
      message = call(running, functionClass, null, request);
    } else {
      final OnLinePresentationFunction function = running.peek();
      running.forEach(f -> bind(f, request));
      if ("Exit".equals(request.getParameter("action"))) {
        message = end(running, request);
      } else if (called != null) {
        message = input(function, request, false, false);
        if (message == null) {
          final Map<String, Object> values = new HashMap<>(function.presentationValues);
          for (final PresentationField field : function.getPresentation().fields) {
            final List<?> rows = field.subFields == null ? null : (List<?>) function.presentationValues.get(field.name);
            final String selected = request.getParameter(field.name);
            if (rows != null && selected != null && selected.matches("\\d{1,9}") && Integer.parseInt(selected) < rows.size()) {
              values.putAll((Map<String, ?>) rows.get(Integer.parseInt(selected)));
            }
          }
          message = call(running, functions.get(called), values, request);
        }
      } else {
        message = input(function, request, false, true);
        if (message == null) {
          message = run(function, function::doPresentationLogic);
          if (message == null && function.leaveFunctionOnExit()) {
            message = end(running, request);
          }
        }
      }
    }
    render(running, message, request, response);
  }

  private static void bind(OnLinePresentationFunction function, HttpServletRequest request) {
    function.userData = new UserData(request.getRemoteUser() != null ? request.getRemoteUser() : "GUEST");
    function.userLocale = request.getLocale();
  }

  /**
   * Starts a function above the running ones, with the values given, or with no values given the
   * request's, and runs its initial logic.
   */
  private static String call(Deque<OnLinePresentationFunction> running, Class<? extends OnLinePresentationFunction> functionClass, Map<String, Object> values,
      HttpServletRequest request) throws ServletException {
    final OnLinePresentationFunction function = newFunction(functionClass, request);
    running.push(function);
    if (values != null) {
      function.presentationValues.putAll(values);
    } else {
      final String problems = input(function, request, true, false);
      if (problems != null) {
        return problems;
      }
    }
    return run(function, function::doInitialLogic);
  }

  private static OnLinePresentationFunction newFunction(Class<? extends OnLinePresentationFunction> functionClass, HttpServletRequest request) throws ServletException {
    try {
      final OnLinePresentationFunction function = functionClass.getDeclaredConstructor().newInstance();
      bind(function, request);
      return function;
    } catch (ReflectiveOperationException e) {
      throw new ServletException(e);
    }
  }

  /**
   * Ends the function on top: the function that called it resumes, and with no caller the
   * function starts afresh.
   */
  private static String end(Deque<OnLinePresentationFunction> running, HttpServletRequest request) throws ServletException {
    final OnLinePresentationFunction ended = running.pop();
    if (running.isEmpty()) {
      return call(running, ended.getClass(), new HashMap<>(), request);
    }
    return run(running.peek(), running.peek()::doResumeLogic);
  }

  /**
   * Runs some logic of a function, and returns the message of what it threw, or null.
   */
  private static String run(OnLinePresentationFunction function, Logic logic) {
    try {
      logic.run();
      return null;
    } catch (ASPLException e) {
      return e.getText(function.userLocale);
    } catch (RuntimeException e) {
      function.log(e);
      return e.toString();
    }
  }

  /**
   * Takes the request's values into the function's fields, on a start into all of them, else
   * into its IN fields. Returns what is wrong with them, or null.
   */
  private static String input(OnLinePresentationFunction function, HttpServletRequest request, boolean start, boolean confirmed) {
    final StringBuilder problems = new StringBuilder();
    for (final PresentationField field : function.getPresentation().fields) {
      if (field.subFields != null || !start && field.ioMode != PresentationFieldIOMode.IN) {
        continue;
      }
      final String text = request.getParameter(field.name);
      if (field.type == Logical.class) {
        function.setPresentationValue(field.name, field.getValue(text != null));
      } else if (text == null || text.trim().isEmpty()) {
        function.setPresentationValue(field.name, null);
        if (confirmed && field.mandatory) {
          problems.append(field.name).append(" is mandatory. ");
        }
      } else {
        try {
          function.setPresentationValue(field.name, field.getValue(text));
        } catch (NumberFormatException e) {
          problems.append(field.name).append(": ").append(text).append(" is not a number. ");
        }
      }
    }
    return problems.length() == 0 ? null : problems.toString().trim();
  }

  private void render(Deque<OnLinePresentationFunction> running, String message, HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    final OnLinePresentationFunction function = running.peek();
    final String title = escape(function.getPresentationFunctionDescription());
    final String path = request.getServletPath();
    final StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>").append(title).append("</title></head><body><h1>")
        .append(title).append("</h1>");
    if (message != null) {
      page.append("<p class=\"message\">").append(escape(message)).append("</p>");
    }
    page.append("<form method=\"post\" action=\"").append(function.getClass().getSimpleName()).append(path.substring(path.lastIndexOf('.'))).append('"')
        .append(getClass().isAnnotationPresent(MultipartConfig.class) ? " enctype=\"multipart/form-data\">" : ">");
    for (final PresentationField field : function.getPresentation().fields) {
      final Object value = function.presentationValues.get(field.name);
      final String name = escape(field.name);
      if (field.subFields != null) {
        page.append("<table class=\"").append(escape(field.cssClass)).append("\"><tr><th></th>");
        field.subFields.keySet().forEach(column -> page.append("<th>").append(escape(column)).append("</th>"));
        final List<?> rows = value == null ? Collections.emptyList() : (List<?>) value;
        for (int i = 0; i < rows.size(); i++) {
          page.append("</tr><tr><td><input type=\"radio\" name=\"").append(name).append("\" value=\"").append(i).append("\"></td>");
          ((Map<?, ?>) rows.get(i)).values().forEach(cell -> page.append("<td>").append(escape(cell)).append("</td>"));
        }
        page.append("</tr></table>");
      } else {
        page.append("<p><label>").append(name).append(' ');
        if (field.ioMode == PresentationFieldIOMode.OUT) {
          page.append("<output>").append(escape(value)).append("</output>");
        } else if (field.type == Logical.class) {
          page.append("<input type=\"checkbox\" name=\"").append(name).append(value != null && ((LogicalValue) value).getValue() ? "\" checked>" : "\">");
        } else {
          page.append("<input name=\"").append(name).append("\" value=\"").append(escape(value)).append("\" class=\"").append(escape(field.cssClass)).append("\">");
        }
        page.append("</label></p>");
      }
    }
    page.append("<p><button name=\"action\" value=\"OK\">OK</button>");
    if (running.size() > 1) {
      page.append(" <button name=\"action\" value=\"Exit\">Exit</button>");
    }
    page.append("</p><nav>");
    for (final Class<? extends OnLinePresentationFunction> functionClass : functions.values()) {
      page.append("<button name=\"call\" value=\"").append(functionClass.getSimpleName()).append("\">")
          .append(escape(newFunction(functionClass, request).getPresentationFunctionDescription())).append("</button> ");
    }
    response.setContentType("text/html;charset=UTF-8");
    response.getWriter().write(page.append("</nav></form></body></html>").toString());
  }

  private static String escape(Object value) {
    return value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

}
