package androidx.lifecycle;

/** MutableLiveData under its shrunk name: d() getValue, h(v) setValue, i(v) postValue. */
public class e0_2<T> extends MutableLiveData<T> {

    public T d() {
        return getValue();
    }

    public void h(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }
}
