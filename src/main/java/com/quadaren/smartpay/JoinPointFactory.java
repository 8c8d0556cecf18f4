package com.quadaren.smartpay;

import java.lang.reflect.Modifier;

/**
 * Makes the join point descriptions of one advised class: the method signature and static part
 * once, when the class loads, and a join point for each call.
 */
public final class JoinPointFactory {
    private final String fileName;
    private final Class<?> lexicalClass;

    public JoinPointFactory(String fileName, Class<?> lexicalClass) {
        this.fileName = fileName;
        this.lexicalClass = lexicalClass;
    }

    /**
     * modifiers are the method's modifier bits in hex ("4" is protected). The type and name lists
     * are comma-separated, in parameter order.
     */
    public String makeMethodSig(String modifiers, String name, String declaringType, String paramTypes,
                                String paramNames, String exceptionTypes, String returnType) {
        String[] types = paramTypes.isEmpty() ? new String[0] : paramTypes.split(",");
        String[] names = paramNames.isEmpty() ? new String[0] : paramNames.split(",");
        StringBuilder signature = new StringBuilder(Modifier.toString(Integer.parseInt(modifiers, 16)))
                .append(' ').append(returnType).append(' ').append(declaringType).append('.').append(name).append('(');
        for (int i = 0; i < types.length; i++) {
            if (i > 0) signature.append(", ");
            signature.append(types[i]);
            if (i < names.length) signature.append(' ').append(names[i]);
        }
        signature.append(')');
        if (!exceptionTypes.isEmpty()) signature.append(" throws ").append(exceptionTypes);
        return signature.toString();
    }

    public JoinPoint.StaticPart makeSJP(String kind, String signature, int line) {
        return new StaticPartImpl(kind, signature, fileName + ":" + line + " (" + lexicalClass.getName() + ")");
    }

    /**
     * One call of a method with one argument. target is the same object as _this for the method
     * executions advised here.
     */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0) {
        return new JoinPointImpl(staticPart, _this, new Object[]{arg0});
    }

    static final class StaticPartImpl implements JoinPoint.StaticPart {
        private final String kind;
        private final String signature;
        private final String location;

        StaticPartImpl(String kind, String signature, String location) {
            this.kind = kind;
            this.signature = signature;
            this.location = location;
        }

        @Override
        public String getKind() {
            return kind;
        }

        @Override
        public String getSignature() {
            return signature;
        }

        @Override
        public String toString() {
            return kind + "(" + signature + ") at " + location;
        }
    }

    /**
     * The closure is set by Closure.linkClosureAndJoinPoint before the join point reaches advice.
     */
    static final class JoinPointImpl implements ProceedingJoinPoint {
        private final JoinPoint.StaticPart staticPart;
        private final Object _this;
        private final Object[] args;
        Closure closure;

        JoinPointImpl(JoinPoint.StaticPart staticPart, Object _this, Object[] args) {
            this.staticPart = staticPart;
            this._this = _this;
            this.args = args;
        }

        @Override
        public Object getThis() {
            return _this;
        }

        @Override
        public Object[] getArgs() {
            return args.clone();
        }

        @Override
        public JoinPoint.StaticPart getStaticPart() {
            return staticPart;
        }

        @Override
        public Object proceed() {
            if (closure == null) {
                throw new IllegalStateException("no body linked to " + staticPart);
            }
            return closure.run(closure.state);
        }

        @Override
        public String toString() {
            return staticPart.toString();
        }
    }
}
