package com.renvavia.yykf.bean;

/**
 * One self-help poster entry (basic/poster/selfHelp). No caller reads its content yet.
 */
public class RNutritionSelfHelpBean {
}
