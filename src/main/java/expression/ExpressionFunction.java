package expression;

import org.json.JSONObject;

/**
 * A function of an expression: computes a value from its arguments, with the JSON object the
 * expression is evaluated on.
 */
public interface ExpressionFunction {
    Object evaluate(JSONObject json, Object[] args);
}
