/*
 * Stand-in for an EJB container, which Jetty does not hold: hooked where the JSF implementation
 * creates managed beans (context parameter com.sun.faces.injectionProvider in web.xml), it fills
 * each @EJB field with the implementation of the field's type named in that type's
 * META-INF/services entry. @PostConstruct and @PreDestroy are handled as before.
 */
package stubs.ejb;

import com.sun.faces.spi.InjectionProviderException;
import com.sun.faces.vendor.WebContainerInjectionProvider;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.ServiceLoader;

import javax.ejb.EJB;

public class EjbInjectionProvider extends WebContainerInjectionProvider {

    @Override
    public void inject(Object managedBean) throws InjectionProviderException {
        super.inject(managedBean);
        for (Class type = managedBean.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(EJB.class)) {
                    Iterator implementations = ServiceLoader.load(field.getType(),
                            managedBean.getClass().getClassLoader()).iterator();
                    if (!implementations.hasNext()) {
                        throw new InjectionProviderException("No implementation of "
                                + field.getType().getName() + " for " + field, null);
                    }
                    try {
                        field.setAccessible(true);
                        field.set(managedBean, implementations.next());
                    } catch (IllegalAccessException e) {
                        throw new InjectionProviderException(e);
                    }
                }
            }
        }
    }
}
