/*
 * Servlet mapped to request paths ending in .wfu, matching the .wfn servlet except that
 * @MultipartConfig makes the container accept multipart/form-data requests such as file uploads.
 * Initialization runs the superclass first, then injects the same six property sets in the same
 * order.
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
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.annotation.WebServlet;

/**
 * ZENRIREL servlet accepting multipart requests, serving the requests ending in
 * <code>.wfu</code>.
 */
@MultipartConfig
@WebServlet(urlPatterns = {"*.wfu"})
public final class ZENRIRELServletMultiPartConfig extends HTTPArchitectureServlet {

    private static final long serialVersionUID = 2696533614948749605L;

    @Override
    public void init() throws ServletException {
        super.init();

        // Keep this array in step with ZENRIRELServlet so both mappings start with the same
        // configuration.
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
