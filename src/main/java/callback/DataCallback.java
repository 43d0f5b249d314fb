/*
 * A typed two-way answer: confirm and cancel each receive the same data.
 */
package callback;

/** Answer of a confirm dialog (ConfirmDialog2): both buttons hand back the dialog's data object. */
public interface DataCallback<T> {
    void onConfirm(T data);

    void onCancel(T data);
}
