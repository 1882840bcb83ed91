// Stand-in for AzureLib's AzItemAnimator: an item's animator.
package mod.azure.azurelib.rewrite.animation.impl;

public class AzItemAnimator {
}
