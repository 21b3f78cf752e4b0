package unnamed;

/**
 * Stand-in for the ads SDK's ad listener (obfuscated name): a() loaded, a(int) failed to load;
 * b(), c() and d() are its other events. Every callback does nothing unless overridden.
 */
public abstract class jo {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
