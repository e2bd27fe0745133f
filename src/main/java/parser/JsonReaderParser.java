package parser;

/**
 * The expression function contract under the name that AppHelper implements.
 */
public interface JsonReaderParser extends expression.ExpressionFunction {
}
