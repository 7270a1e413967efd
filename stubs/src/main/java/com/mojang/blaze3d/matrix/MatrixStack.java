/* Stand-in for Minecraft's MatrixStack (host): a stack of translations; nothing is drawn here. */
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new double[3]);
    }

    public void func_227860_a_() {
        stack.push(stack.peek().clone());
    }

    public void func_227861_a_(double x, double y, double z) {
        double[] top = stack.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    public void func_227865_b_() {
        stack.pop();
    }

}
