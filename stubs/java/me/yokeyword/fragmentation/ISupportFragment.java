// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the fragment type
// that SupportActivity.loadMultipleRootFragment and showHideFragment take.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
