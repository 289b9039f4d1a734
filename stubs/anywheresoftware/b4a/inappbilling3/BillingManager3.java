// Stand-in for the B4A InAppBilling3 library: the app only creates it, so nothing is bought (unpaid).
package anywheresoftware.b4a.inappbilling3;

public class BillingManager3 {
}
