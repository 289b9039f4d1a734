// Stand-in for the B4A Amir_RecyclerView plugins: Amir_RVHeader; the app only creates one and never adds a header.
package com.aghajari.rvplugins;

public class Amir_RVHeader {
}
