// Stand-in for the B4A Amir_Glide library: Amir_GlideTransformation; the app only creates one and never applies it.
package ir.aghajari.retrofitglide;

public class Amir_GlideTransformation {
}
