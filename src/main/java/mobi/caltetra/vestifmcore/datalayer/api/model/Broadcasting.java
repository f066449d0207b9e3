/*
 * Immutable value that pairs a name with a frequency string, both set once by the constructor and
 * only read afterwards. Equality and hashing compare both fields with null-safe checks. Two
 * instances with the same name and frequency, including both null, are equal and hash alike, so
 * they behave consistently as map keys or set members.
 */
package mobi.caltetra.vestifmcore.datalayer.api.model;

public class Broadcasting {
    private String name;
    private String frequency;

    public Broadcasting(String name, String frequency) {
        this.name = name;
        this.frequency = frequency;
    }

    public String getName() {
        return name;
    }

    public String getFrequency() {
        return frequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Broadcasting)) return false;
        Broadcasting that = (Broadcasting) o;
        return (name != null ? name.equals(that.name) : that.name == null) &&
                (frequency != null ? frequency.equals(that.frequency) : that.frequency == null);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, in step with equals, which treats two nulls as equal.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (frequency != null ? frequency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Broadcasting{" +
                "name='" + name + '\'' +
                ", frequency='" + frequency + '\'' +
                '}';
    }
}
