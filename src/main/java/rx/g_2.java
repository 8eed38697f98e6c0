package rx;

/**
 * The Observable that every ApiService call returns.
 */
public class g_2<T> extends Observable<T> {

    public g_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
