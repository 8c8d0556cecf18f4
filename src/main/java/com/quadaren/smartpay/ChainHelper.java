/*
 * Turns the chains of a layout container into solver constraints, one axis at a time.
 * applyChainAxis picks the horizontal or vertical chain heads. When container flag 4 is set, it
 * first lets ChainCheck handle a chain and calls applyChainSegment only if that check returns
 * false. applyChainSegment walks the chain from its head along pairs of end and start anchors that
 * point at each other, and links the visible widgets through chainNext and the match-constraint
 * widgets through matchNext. It then adds equalities, bounds, weight ratios and centering rows,
 * whose shape depends on the chain style read from the first widget.
 */
package com.quadaren.smartpay;

/**
 * 为容器中的约束链添加求解约束
 */

class ChainHelper {
    private static final boolean applyChains = false;

    static void applyChainAxis(LayoutContainer container, ConstraintSolver system, int orientation) {
        int count;
        LayoutWidget[] widgets;
        int offset = 0;
        // Horizontal chains use anchor indices 0 and 1, vertical chains 2 and 3. The offset
        // selects the start anchor, and offset + 1 the end anchor.
        if (orientation == 0) {
            count = container.horizontalWidgetCount;
            widgets = container.horizontalWidgets;
            offset = 0;
        } else {
            offset = 2;
            count = container.verticalWidgetCount;
            widgets = container.verticalWidgets;
        }
        for (int i = 0; i < count; i++) {
            LayoutWidget widget = widgets[i];
            // When flag 4 is set, applyChainSegment adds nothing for a chain on which
            // checkChainSegment returns true.
            if (container.hasFlag(4)) {
                if (!ChainCheck.checkChainSegment(container, system, orientation, offset, widget)) {
                    applyChainSegment(container, system, orientation, offset, widget);
                }
            } else {
                applyChainSegment(container, system, orientation, offset, widget);
            }
        }
    }

    /**
     * @param type 链起始锚点下标，水平为0，垂直为2
     */
    static void applyChainSegment(LayoutContainer container, ConstraintSolver system, int orientation, int type, LayoutWidget w) {
        boolean isChainSpread = false, isChainSpreadInside = false, isChainPacked = false;
        LayoutWidget widget = w;
        // When the container wraps its content on this axis, extra strength-6 equalities tie each
        // widget's start to the container's start and the container's end to the chain's tail.
        boolean isWrapContent = container.dimensionBehaviours[orientation] == LayoutWidget.DimensionBehaviour.WRAP_CONTENT;
        LayoutWidget first = widget;
        // find first
        if (orientation == 0 && container.isRtl()) {
            boolean found = false;
            LayoutWidget tmp = widget;
            while (!found) {
                Anchor end = tmp.anchors[type + 1].target;
                LayoutWidget tmpWidget;
                if (end != null && (tmpWidget = end.owner).anchors[type].target != null
                        && tmpWidget.anchors[type].target.owner == tmp) {
                    tmp = tmpWidget;
                } else {
                    found = true;
                }
            }
            first = tmp;
        }

        // Styles 0, 1 and 2 each set exactly one flag. Any other value leaves all three false, and
        // then the style blocks below run only for a chain with a single visible widget.
        if (orientation == 0) {
            isChainSpread = first.horizontalChainStyle == 0;
            isChainSpreadInside = first.horizontalChainStyle == 1;
            isChainPacked = first.horizontalChainStyle == 2;
        } else {
            isChainSpread = first.verticalChainStyle == 0;
            isChainSpreadInside = first.verticalChainStyle == 1;
            isChainPacked = first.verticalChainStyle == 2;
        }

        LayoutWidget firstVisibleWidget = null;
        LayoutWidget lastVisibleWidget = null;
        LayoutWidget lastMatchConstraintWidget = null;
        LayoutWidget firstMatchConstraintWidget = null;
        int matchConstraintsCount = 0;
        float totalWeights = 0;
        // The loop visits every widget in the chain, including widgets with visibility 8. When it
        // ends, widget holds the tail, and the first and last visible widgets are tracked
        // separately.
        boolean continueToNextWidget = true;

        while (continueToNextWidget) {
            boolean done = true;

            // chainNext is cleared first so a link left over from an earlier pass cannot survive.
            // Only visible widgets are linked again.
            widget.chainNext[orientation] = null;
            if (widget.getVisibility() != 8) {
                if (lastVisibleWidget != null) {
                    lastVisibleWidget.chainNext[orientation] = widget;
                }
                if (firstVisibleWidget == null) {
                    firstVisibleWidget = widget;
                }
                lastVisibleWidget = widget;
            }

            Anchor begin = widget.anchors[type];
            // For a visible widget after the head, the gap is its own start margin plus the margin
            // of its target anchor, e.g. 8 + 4 = 12.
            int margin = begin.getMargin();
            if (begin.target != null && widget != w && widget.getVisibility() != 8) {
                margin += begin.target.getMargin();
            }
            // In packed chains, widgets after the head and after the first visible widget get
            // strength 6 on the lower-than bound; all other widgets get 1.
            int strength = isChainPacked && widget != w && widget != firstVisibleWidget ? 6 : 1;
            // The first visible widget's start equality uses strength 5 and the rest use 6.
            // begin.target is read without a null check, so every widget in the chain needs a
            // start target.
            if (firstVisibleWidget == widget) {
                system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, 5);
            } else {
                // 指定左侧的距离
                system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, 6);
            }
            system.addLowerThan(begin.solverVariable, begin.target.solverVariable, margin, strength);

            // matchNext links only visible MATCH_CONSTRAINT widgets, in chain order, and their
            // weights are summed for the ratio rows below.
            widget.matchNext[orientation] = null;
            if (widget.getVisibility() != 8
                    && widget.dimensionBehaviours[orientation] == LayoutWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                matchConstraintsCount++;
                totalWeights += widget.weights[orientation];
                if (firstMatchConstraintWidget == null) {
                    firstMatchConstraintWidget = widget;
                } else {
                    lastMatchConstraintWidget.matchNext[orientation] = widget;
                }
                // In wrap-content mode, a match-constraint widget's end is tied to its start with
                // zero offset.
                if (isWrapContent) {
                    system.addEquality(widget.anchors[type + 1].solverVariable, widget.anchors[type].solverVariable, 0, 6);
                }
                lastMatchConstraintWidget = widget;
            }
            if (isWrapContent) {
                system.addEquality(widget.anchors[type].solverVariable, container.anchors[type].solverVariable, 0, 6);
            }

            // The chain continues only while the widget at the end anchor's target points its own
            // start anchor back at the current widget. A link that goes only one way ends the
            // chain there.
            begin = widget.anchors[type + 1].target;
            if (begin != null) {
                LayoutWidget target = begin.owner;
                if (target.anchors[type].target != null && target.anchors[type].target.owner == widget) {
                    // 下一个控件反向指向当前控件 继续处理
                    widget = target;
                    done = false;
                }
            }
            continueToNextWidget = !done;
        }

        // 最后一个
        if (lastVisibleWidget != null
                && widget.anchors[type + 1].target != null) {
            // The last visible widget's end is bounded against the tail's end target, with its end
            // margin negated, at strength 5.
            Anchor end = lastVisibleWidget.anchors[type + 1];
            system.addGreaterThan(end.solverVariable, widget.anchors[type + 1].target.solverVariable, -end.getMargin(), 5);
        }
        // The container's end follows the tail's end plus the tail's end margin.
        if (isWrapContent) {
            // 容器和最后视图margin
            system.addEquality(container.anchors[type + 1].solverVariable, widget.anchors[type + 1].solverVariable, widget.anchors[type + 1].getMargin(), 6);
        }
        // A ratio row is added for each neighbouring pair in the matchNext list, e.g. weights 1
        // and 2 with a total of 3 for two such widgets.
        if (matchConstraintsCount > 0) {
            LayoutWidget current = firstMatchConstraintWidget;
            while (current != null) {
                LayoutWidget next = current.matchNext[orientation];
                if (next != null) {

                    float startWeight = current.weights[orientation];
                    float endWeight = next.weights[orientation];
                    SolverVariable begin = current.anchors[type].solverVariable;
                    SolverVariable start = current.anchors[type + 1].solverVariable;
                    SolverVariable end = next.anchors[type].solverVariable;
                    SolverVariable end2 = next.anchors[type + 1].solverVariable;

                    // 只有两个控件的匹配类型都为0或3时才按权重分配
                    int matchDimensionType = orientation == 0 ? current.horizontalMatchConstraint : current.verticalMatchConstraint;
                    // Only match types 0 and 3 are weighted. If either widget in the pair has
                    // another type, that pair gets no row.
                    boolean matchWeighted = matchDimensionType == 0 || matchDimensionType == 3;
                    matchDimensionType = orientation == 0 ? next.horizontalMatchConstraint : next.verticalMatchConstraint;
                    matchWeighted &= matchDimensionType == 0 || matchDimensionType == 3;
                    if (matchWeighted) {
                        SolverRow row1 = system.createRow();
                        row1.setRatioEquality(startWeight, totalWeights, endWeight, begin, start, end, end2);
                        system.addConstraint(row1);
                    }
                }
                current = next;
            }
        }
        // Packed chains, and chains with one visible widget, are centred as a single block between
        // the head's start target and the tail's end target, using the first widget's bias.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            int startType = type + 1;

            Anchor firstBegin = w.anchors[type];
            Anchor firstEnd = widget.anchors[startType];
            SolverVariable part1 = w.anchors[type].target != null ? w.anchors[type].target.solverVariable : null;
            SolverVariable part2 = widget.anchors[startType].target != null ? widget.anchors[startType].target.solverVariable : null;
            // With one visible widget, that widget's own anchors are centred instead of the head's
            // start anchor and the tail's end anchor.
            if (firstVisibleWidget == lastVisibleWidget) {
                firstBegin = firstVisibleWidget.anchors[type];
                firstEnd = firstVisibleWidget.anchors[startType];
            }

            // If either outer target is missing, no centering is added.
            if (part1 != null && part2 != null) {
                float bias;
                int margin;
                if (orientation == 0) {
                    bias = first.horizontalBias;
                } else {
                    bias = first.verticalBias;
                }
                // part1 part2之间居中
                margin = firstBegin.getMargin();
                if (lastVisibleWidget == null) {
                    lastVisibleWidget = widget;
                }
                int margin2 = lastVisibleWidget.anchors[startType].getMargin();
                system.addCentering(firstBegin.solverVariable, part1, margin, bias, part2, firstEnd.solverVariable, margin2, 5);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            // Spread: each visible widget is centred at 0.5 and strength 4. On the start side it
            // uses the previous visible widget's end, or the head's start target for the first
            // one. On the end side it uses the next visible widget's start, or the tail's end
            // target for the last one.
            LayoutWidget current = firstVisibleWidget;
            LayoutWidget last2 = firstVisibleWidget;
            while (current != null) {
                LayoutWidget next = current.chainNext[orientation];
                if (next != null || current == lastVisibleWidget) {

                    Anchor actualStart = current.anchors[type];
                    SolverVariable begin = actualStart.solverVariable;
                    SolverVariable start = null;
                    if (actualStart.target != null) {
                        start = actualStart.target.solverVariable;
                    }
                    // last2 stays one visible widget behind current, so for every widget after the
                    // first, start is the previous visible widget's end.
                    if (last2 != current) {
                        // last margin
                        start = last2.anchors[type + 1].solverVariable;
                    } else if (current == firstVisibleWidget && last2 == current) {
                        start = w.anchors[type].target != null ? w.anchors[type].target.solverVariable : null;
                    }
                    int part1Margin = actualStart.getMargin();
                    int part2Margin = current.anchors[type + 1].getMargin();
                    SolverVariable end;
                    SolverVariable end2;
                    Anchor tmp;

                    if (next != null) {
                        tmp = next.anchors[type];
                        end = tmp.solverVariable;
                        if (tmp.target != null) {
                            end2 = tmp.target.solverVariable;
                        } else {
                            end2 = null;
                        }
                    } else {
                        // 没有下一个时取链尾的目标
                        tmp = widget.anchors[type + 1].target;
                        if (tmp != null) {
                            end = tmp.solverVariable;
                        } else {
                            end = null;
                        }
                        end2 = current.anchors[type + 1].solverVariable;
                    }

                    if (tmp != null) {
                        part2Margin += tmp.getMargin();
                    }
                    if (last2 != null) {
                        part1Margin += last2.anchors[type + 1].getMargin();
                    }
                    if (begin != null && start != null && end != null && end2 != null) {

                        int part1Margin2 = part1Margin;
                        int part2Margin2 = part2Margin;
                        // At the two outer ends, only the widget's own margin is used instead of
                        // the summed margins.
                        if (current == firstVisibleWidget) {
                            part1Margin2 =firstVisibleWidget.anchors[type].getMargin();
                        }
                        if (current == lastVisibleWidget) {
                            part2Margin2 = lastVisibleWidget.anchors[type + 1].getMargin();
                        }

                        system.addCentering(begin, start, part1Margin2, 0.5F, end, end2, part2Margin2, 4);
                    }
                }
                last2 = current;
                current = next;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {

            // Spread inside: this loop skips the first and last visible widgets and centres each
            // widget between them against its visible neighbours.
            LayoutWidget current = firstVisibleWidget;
            LayoutWidget last2 = firstVisibleWidget;
            while (current != null) {
                LayoutWidget next = current.chainNext[orientation];
                if (next == null || current == firstVisibleWidget || current == lastVisibleWidget) {
                    last2 = current;
                    current = next;
                    continue;
                }
                // When the next widget is the last visible one, next becomes null. The current
                // widget's own end target is then used on that side, and the loop stops after this
                // widget.
                if (next == lastVisibleWidget) {
                    next = null;
                }
                Anchor actualStart = current.anchors[type];
                SolverVariable begin = actualStart.solverVariable;
                SolverVariable start = last2.anchors[type + 1].solverVariable;
                Anchor tmp;
                SolverVariable end;
                SolverVariable end2;

                int part1Margin = actualStart.getMargin();
                int part2Margin = current.anchors[type + 1].getMargin();
                if (next != null) {
                    tmp = next.anchors[type];
                    end = tmp.solverVariable;
                    if (tmp.target != null) {
                        end2 = tmp.target.solverVariable;
                    } else {
                        end2 = null;
                    }
                } else {
                    tmp = current.anchors[type + 1].target;
                    if (tmp != null) {
                        end = tmp.solverVariable;
                    } else {
                        end = null;
                    }
                    end2 = current.anchors[type + 1].solverVariable;
                }


                if (tmp != null) {
                    part2Margin += tmp.getMargin();
                }
                if (last2 != null) {
                    part1Margin += last2.anchors[type + 1].getMargin();
                }
                last2 = current;
                if (begin != null && start != null && end != null && end2 != null) {

                    system.addCentering(begin, start, part1Margin, 0.5F, end, end2, part2Margin, 4);
                }

                current = next;
            }
            int startType = type + 1;

            Anchor firstBegin = firstVisibleWidget.anchors[type];
            Anchor firstEnd = lastVisibleWidget.anchors[startType];
            Anchor actualStart = w.anchors[type].target;
            Anchor actualEnd = widget.anchors[startType].target;

            // After the middle widgets, the first visible widget's start is bounded against the
            // head's start target. A single visible widget is instead centred between both outer
            // targets.
            if (actualStart != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addLowerThan(firstBegin.solverVariable, actualStart.solverVariable, firstBegin.getMargin(), 5);
                } else if (actualEnd != null) {
                    system.addCentering(firstBegin.solverVariable, actualStart.solverVariable, firstBegin.getMargin(), 0.5F, firstEnd.solverVariable, actualEnd.solverVariable, firstEnd.getMargin(), 5);
                }
            }
            // The last visible widget's end is bounded against the tail's end target, with its
            // margin negated.
            if (actualEnd != null && firstVisibleWidget != lastVisibleWidget) {
                system.addLowerThan(firstEnd.solverVariable, actualEnd.solverVariable, -firstEnd.getMargin(), 5);
            }
        }
        // Both spread styles also get a strength-5 centering at bias 0.5 between the first visible
        // widget's start target and the last visible widget's end target.
        if (isChainSpread || isChainSpreadInside) {
            if (firstVisibleWidget != null) {

                int startType = type + 1;

                Anchor firstBegin = firstVisibleWidget.anchors[type];
                Anchor firstEnd = lastVisibleWidget.anchors[startType];
                SolverVariable part1 = firstBegin.target != null ? firstBegin.target.solverVariable : null;
                SolverVariable part2 = firstEnd.target != null ? firstEnd.target.solverVariable : null;
                if (firstVisibleWidget == lastVisibleWidget) {
                    firstBegin = firstVisibleWidget.anchors[type];
                    firstEnd = firstVisibleWidget.anchors[startType];
                }

                if (part1 != null && part2 != null) {
                    float bias = 0.5f;
                    int margin = firstBegin.getMargin();
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = widget;
                    }
                    int margin2 = lastVisibleWidget.anchors[startType].getMargin();
                    system.addCentering(firstBegin.solverVariable, part1, margin, bias, part2, firstEnd.solverVariable, margin2, 5);
                }
            }
        }
    }


}
