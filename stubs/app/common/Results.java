// Stand-in for kotlin's ResultKt.createFailure under the name app.common.Results.failure: a Result failing with exception.
package app.common;

public final class Results {
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
