package feature.highlight.prompt

typealias ActionMenuHelper = com.renritor.storysaver.tutorial.guide.core.TutorialHelper
