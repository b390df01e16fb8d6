/*
 * Application class that hands startup to the Tinker loader, naming the delegate application class
 * and the loader class, with flag value 15.
 */
package com.k12n.global;

import com.tencent.tinker.loader.app.TinkerApplication;

public class NewSampleApplicationLike extends TinkerApplication {

    public NewSampleApplicationLike() {
        super(15, "com.k12n.tinker.app.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
