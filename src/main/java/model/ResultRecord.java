package model;

/**
 * The value a transform step hands on unchanged, typed for its next step. It declares no members.
 */
public class ResultRecord {
}
