package me.Dorsaza;

/**
 * Holds no members; nothing refers to this class.
 */
public class Ranks {
    
}
