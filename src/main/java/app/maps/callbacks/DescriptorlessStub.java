/*
 * Abstract stub base whose subclasses pass a null descriptor and zero to BinderStub.
 */
package app.maps.callbacks;

import ipc.BinderStub;

public abstract class DescriptorlessStub extends BinderStub {

    protected DescriptorlessStub() {
        super(null, 0);
    }

}
