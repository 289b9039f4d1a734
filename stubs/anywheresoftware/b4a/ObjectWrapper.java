// Stand-in for the B4A runtime: a wrapper that holds a native object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
