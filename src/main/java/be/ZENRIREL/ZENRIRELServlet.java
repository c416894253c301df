/*
 * Servlet mapped to every request path ending in .wfn, with request handling inherited from the
 * HTTP architecture servlet. On start-up it runs the superclass initialization and then passes six
 * property sets, covering type and operator implementations, monitor and database connections, and
 * the web client functions, to injectProperties.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.HTTPArchitectureServlet;
import be.SIRAPRISE.client.ClientSideTypeImplementationsManagerProperties;
import be.SIRAPRISE.client.DBConnectionProperties;
import be.SIRAPRISE.client.DBMonitorConnectionProperties;
import be.SIRAPRISE.typeimplementations.OperatorImplementationsManagerProperties;
import be.SIRAPRISE.typeimplementations.TypeImplementationsManagerProperties;

import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;

/**
 * ZENRIREL servlet, serving the requests ending in <code>.wfn</code>.
 */
@WebServlet(urlPatterns = {"*.wfn"})
public final class ZENRIRELServlet extends HTTPArchitectureServlet {

    private static final long serialVersionUID = 2696533614948749605L;

    @Override
    public void init() throws ServletException {
        super.init();

        // The application's own property set is last in the array, after the
        // DBConnectionProperties set its constructor is given.
        injectProperties(
                new Properties[]{
                    ClientSideTypeImplementationsManagerProperties.getInstance(),
                    TypeImplementationsManagerProperties.getInstance(),
                    OperatorImplementationsManagerProperties.getInstance(),
                    DBMonitorConnectionProperties.getInstance(),
                    DBConnectionProperties.getInstance(),
                    ZENRIRELWebClientFunctionProperties.getInstance()
                });
    }
}
