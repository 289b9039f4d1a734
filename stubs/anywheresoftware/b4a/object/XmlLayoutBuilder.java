// Stand-in for the B4A runtime: XmlLayoutBuilder, only constructed by the code.
package anywheresoftware.b4a.object;

public class XmlLayoutBuilder {
}
