package com.zenvarix.uicomp.model;

/**
 * The answer of material/modify-share-count/v3: the share reward after this share and the goods
 * the points could buy.
 */
public class MaterialShareV3Bean {
    public MaterialShareConfigBean shareStat;
    public RecommendGoodsBean recommendGoods;
}
