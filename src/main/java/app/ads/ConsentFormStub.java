package app.ads;

/**
 * The single override is empty, so calls to it do nothing.
 */
public final class ConsentFormStub extends j7.o_2.a_2 {
    @Override
    public void a() {
    }
}
