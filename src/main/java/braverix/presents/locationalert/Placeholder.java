/*
 * Empty final class with no members; MainActivity creates one instance in onCreate.
 */
package braverix.presents.locationalert;

public final class Placeholder { 
}
