// Stand-in for the Play services ObjectWrapper.
package c3;

public final class b_2<T> extends wrapper.ObjectWrapper.ObjectWrapperStub {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
