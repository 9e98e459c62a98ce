/*
 * Immutable holder for two strings and two booleans, with field-by-field equality, so two holders
 * with equal fields compare and hash alike.
 */
package ui.components;

// Holds four values
public final class Quadruple {

    public final String first;
    public final String second;
    public final Boolean third;
    public final Boolean fourth;

    public Quadruple(String first, String second, Boolean third, Boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Quadruple)) {
            return false;
        }
        Quadruple other = (Quadruple) o;
        // Every field must be non-null, because each comparison calls equals on this object's
        // field.
        if (!first.equals(other.first)) {
            return false;
        }
        if (!second.equals(other.second)) {
            return false;
        }
        if (!third.equals(other.third)) {
            return false;
        }
        if (!fourth.equals(other.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes as ((a*31+b)*31+c)*31+d, with int overflow wrapping. For field
        // hashes 1, 2, 3 and 4 the steps give 31, 1023, 31806 and then 31810.
        int result = first.hashCode() * 31;
        result = (second.hashCode() + result) * 31;
        result = (third.hashCode() + result) * 31;
        return fourth.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Quadruple(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ")";
    }
}
