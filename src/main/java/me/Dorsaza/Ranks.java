package me.Dorsaza;

/**
 * Holds no members; nothing shown here refers to this class.
 */
public class Ranks {
    
}
