/*
 * A null values list marks the waiting phase; providers is final, while values is assigned when
 * the first request arrives.
 */
package inject;

import java.util.ArrayList;
import java.util.List;

import providers.Value;

/**
 * A set of values from providers: the providers wait in providers until the values are first
 * asked for; from then on values holds them and new ones are resolved at once.
 */
public class ListHolder {
    public final List<Value> providers = new ArrayList<>();
    public List<Object> values;
}
