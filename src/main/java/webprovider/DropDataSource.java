package webprovider;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import java.lang.reflect.InvocationHandler;

/**
 * A WebView provider factory of the boundary that also hands out its drop-data provider.
 */
public interface DropDataSource extends WebViewProviderFactoryBoundaryInterface {

    InvocationHandler getDropDataProvider();
}
