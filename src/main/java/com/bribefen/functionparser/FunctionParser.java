package com.bribefen.functionparser;

import java.util.List;

/**
 * Parses a function of named variables into an expression tree, evaluates it and forms its
 * partial derivatives symbolically.
 * <p>
 * Syntax: decimal numbers (3, 0.0, .48), the variables, the constants pi and e, + - * / ^ (^
 * binds tighter than * and /, and right to left; -u^2 is -(u^2)), parentheses, and the functions
 * sin, cos, tan, sinh, cosh, tanh, asin, acos, atan, exp, ln (natural), log (base 10), sqrt and
 * abs. Evaluation never throws: a value outside a function's domain gives NaN, and so does a
 * function or derivative that did not parse.
 */
public class FunctionParser
{
  /** The names of the functions accepted, in the order a function list shows them. */
  public static final List<String> FUNCTIONS = List.of("sin", "cos", "tan", "sinh", "cosh", "tanh",
    "asin", "acos", "atan", "exp", "ln", "log", "sqrt", "abs");

  private int dimension = 0;
  private String[] variables = new String[0];
  /** The parsed function, or null when the text does not parse. */
  private Node function = null;
  /** Partial derivative i, or null until computeDeriv(i) forms it from a good function. */
  private Node[] derivs = new Node[0];

  /** The text being parsed and the position of the next character. */
  private String text;
  private int pos;

  /**
   * Sets the number of variables, and so of partial derivatives. Derivatives formed before are
   * dropped.
   */
  public void setDimension(int dimension)
  {
    this.dimension = dimension;
    derivs = new Node[dimension];
  }

  /**
   * Variable i is the i-th name. Set them before the function is parsed.
   */
  public void setVariables(String[] variables)
  {
    this.variables = variables.clone();
  }

  /**
   * Parses the function text. hasError tells whether it parsed; derivatives formed before are
   * dropped.
   */
  public void parse(String functionString)
  {
    derivs = new Node[dimension];
    text = functionString;
    pos = 0;
    try
    {
      function = parseSum();
      skipSpaces();
      if (pos < text.length())
        function = null;
    }
    catch (IllegalArgumentException ex)
    {
      function = null;
    }
  }

  public boolean hasError()
  {
    return function == null;
  }

  public double evalFunc(double... values)
  {
    return eval(function, values);
  }

  /**
   * Forms the partial derivative with respect to variable i.
   */
  public void computeDeriv(int i)
  {
    if (i >= 0 && i < derivs.length)
      derivs[i] = function == null ? null : function.deriv(i);
  }

  public boolean partialDerivHasError(int i)
  {
    return i < 0 || i >= derivs.length || derivs[i] == null;
  }

  public double evalDeriv(int i, double... values)
  {
    return partialDerivHasError(i) ? Double.NaN : eval(derivs[i], values);
  }

  private double eval(Node node, double[] values)
  {
    if (node == null || values.length < variables.length)
      return Double.NaN;
    return node.eval(values);
  }

  // Recursive descent: sum := product (('+'|'-') product)*, product := unary (('*'|'/') unary)*,
  // unary := ('-'|'+') unary | power, power := primary ('^' unary)?

  private Node parseSum()
  {
    Node left = parseProduct();
    while (true)
    {
      if (accept('+'))
        left = new Node('+', left, parseProduct());
      else if (accept('-'))
        left = new Node('-', left, parseProduct());
      else
        return left;
    }
  }

  private Node parseProduct()
  {
    Node left = parseUnary();
    while (true)
    {
      if (accept('*'))
        left = new Node('*', left, parseUnary());
      else if (accept('/'))
        left = new Node('/', left, parseUnary());
      else
        return left;
    }
  }

  private Node parseUnary()
  {
    if (accept('-'))
      return new Node('~', parseUnary(), null);
    if (accept('+'))
      return parseUnary();
    Node base = parsePrimary();
    if (accept('^'))
      return new Node('^', base, parseUnary());
    return base;
  }

  private Node parsePrimary()
  {
    skipSpaces();
    if (accept('('))
    {
      Node inside = parseSum();
      expect(')');
      return inside;
    }
    int start = pos;
    if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
    {
      while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
        pos++;
      // Double.parseDouble throws NumberFormatException, an IllegalArgumentException, on "1.2.3".
      return Node.number(Double.parseDouble(text.substring(start, pos)));
    }
    while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos)))
      pos++;
    String name = text.substring(start, pos);
    for (int i = 0; i < variables.length; i++)
      if (variables[i].equals(name))
        return new Node(i);
    if (name.equals("pi"))
      return Node.number(Math.PI);
    if (name.equals("e"))
      return Node.number(Math.E);
    if (FUNCTIONS.contains(name))
    {
      expect('(');
      Node argument = parseSum();
      expect(')');
      return new Node(name, argument);
    }
    throw new IllegalArgumentException("Unknown name at " + start + ": " + name);
  }

  private void skipSpaces()
  {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
      pos++;
  }

  private boolean accept(char c)
  {
    skipSpaces();
    if (pos < text.length() && text.charAt(pos) == c)
    {
      pos++;
      return true;
    }
    return false;
  }

  private void expect(char c)
  {
    if (!accept(c))
      throw new IllegalArgumentException("Expected " + c + " at " + pos);
  }

  /**
   * One node of an expression tree. op is 'n' (number), 'v' (variable), '+', '-', '*', '/',
   * '^', '~' (negation) or 'f' (function of a).
   */
  private static final class Node
  {
    private static final Node ZERO = number(0), ONE = number(1);

    final char op;
    final double value;
    final int variable;
    final String function;
    final Node a, b;

    private Node(char op, double value, int variable, String function, Node a, Node b)
    {
      this.op = op;
      this.value = value;
      this.variable = variable;
      this.function = function;
      this.a = a;
      this.b = b;
    }

    Node(char op, Node a, Node b)
    {
      this(op, 0, -1, null, a, b);
    }

    Node(int variable)
    {
      this('v', 0, variable, null, null, null);
    }

    Node(String function, Node a)
    {
      this('f', 0, -1, function, a, null);
    }

    static Node number(double value)
    {
      return new Node('n', value, -1, null, null, null);
    }

    boolean is(double x)
    {
      return op == 'n' && value == x;
    }

    double eval(double[] x)
    {
      switch (op)
      {
        case 'n': return value;
        case 'v': return x[variable];
        case '+': return a.eval(x) + b.eval(x);
        case '-': return a.eval(x) - b.eval(x);
        case '*': return a.eval(x) * b.eval(x);
        case '/': return a.eval(x) / b.eval(x);
        case '^': return Math.pow(a.eval(x), b.eval(x));
        case '~': return -a.eval(x);
        default: break;
      }
      double t = a.eval(x);
      switch (function)
      {
        case "sin": return Math.sin(t);
        case "cos": return Math.cos(t);
        case "tan": return Math.tan(t);
        case "sinh": return Math.sinh(t);
        case "cosh": return Math.cosh(t);
        case "tanh": return Math.tanh(t);
        case "asin": return Math.asin(t);
        case "acos": return Math.acos(t);
        case "atan": return Math.atan(t);
        case "exp": return Math.exp(t);
        case "ln": return Math.log(t);
        case "log": return Math.log10(t);
        case "sqrt": return Math.sqrt(t);
        default: return Math.abs(t);
      }
    }

    // Builders that drop the zeros and ones that the derivative rules produce.

    static Node add(Node a, Node b)
    {
      return a.is(0) ? b : b.is(0) ? a : new Node('+', a, b);
    }

    static Node sub(Node a, Node b)
    {
      return b.is(0) ? a : a.is(0) ? neg(b) : new Node('-', a, b);
    }

    static Node mul(Node a, Node b)
    {
      if (a.is(0) || b.is(0))
        return ZERO;
      return a.is(1) ? b : b.is(1) ? a : new Node('*', a, b);
    }

    static Node div(Node a, Node b)
    {
      return a.is(0) ? ZERO : b.is(1) ? a : new Node('/', a, b);
    }

    static Node pow(Node a, Node b)
    {
      return b.is(1) ? a : new Node('^', a, b);
    }

    static Node neg(Node a)
    {
      return a.op == 'n' ? number(-a.value) : a.op == '~' ? a.a : new Node('~', a, null);
    }

    static Node fn(String name, Node a)
    {
      return new Node(name, a);
    }

    /**
     * The partial derivative with respect to variable i.
     */
    Node deriv(int i)
    {
      switch (op)
      {
        case 'n': return ZERO;
        case 'v': return variable == i ? ONE : ZERO;
        case '+': return add(a.deriv(i), b.deriv(i));
        case '-': return sub(a.deriv(i), b.deriv(i));
        case '*': return add(mul(a.deriv(i), b), mul(a, b.deriv(i)));
        case '/': return div(sub(mul(a.deriv(i), b), mul(a, b.deriv(i))), pow(b, number(2)));
        case '~': return neg(a.deriv(i));
        case '^':
          Node db = b.deriv(i);
          if (db.is(0))
            return mul(mul(b, pow(a, sub(b, ONE))), a.deriv(i));
          // d(a^b) = a^b (b' ln a + b a'/a)
          return mul(this, add(mul(db, fn("ln", a)), div(mul(b, a.deriv(i)), a)));
        default: break;
      }
      Node outer;
      switch (function)
      {
        case "sin": outer = fn("cos", a); break;
        case "cos": outer = neg(fn("sin", a)); break;
        case "tan": outer = div(ONE, pow(fn("cos", a), number(2))); break;
        case "sinh": outer = fn("cosh", a); break;
        case "cosh": outer = fn("sinh", a); break;
        case "tanh": outer = div(ONE, pow(fn("cosh", a), number(2))); break;
        case "asin": outer = div(ONE, fn("sqrt", sub(ONE, pow(a, number(2))))); break;
        case "acos": outer = neg(div(ONE, fn("sqrt", sub(ONE, pow(a, number(2)))))); break;
        case "atan": outer = div(ONE, add(ONE, pow(a, number(2)))); break;
        case "exp": outer = this; break;
        case "ln": outer = div(ONE, a); break;
        case "log": outer = div(ONE, mul(a, number(Math.log(10)))); break;
        case "sqrt": outer = div(ONE, mul(number(2), this)); break;
        default: outer = div(a, this); break; // abs: the sign of a
      }
      return mul(outer, a.deriv(i));
    }
  }
}
