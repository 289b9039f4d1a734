// Stand-in for the B4A Html library: Html; the app only creates one and never converts text.
package uk.co.martinpearman.b4a.text;

public class Html {
}
