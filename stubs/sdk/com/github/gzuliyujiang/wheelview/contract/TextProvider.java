// Stand-in for the WheelView picker's item-text contract (com.github.gzuliyujiang.wheelview.
// contract.TextProvider): the text a wheel shows for an item.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
