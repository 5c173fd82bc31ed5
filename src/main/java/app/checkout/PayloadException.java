/*
 * Checked exception for serialization failures, thrown bare or wrapping the failure that caused
 * it.
 */
package app.checkout;

public class PayloadException extends Exception
{
    public PayloadException()
    {
        super();
    }

    public PayloadException(Throwable cause)
    {
        super(cause);
    }
}
